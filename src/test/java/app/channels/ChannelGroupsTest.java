/*
 * Checks, under Robolectric, how the channel loader groups a fixed JSON channel list with a stored
 * favorites set, and how the group cache builds level-one entries from group models. Each test
 * sets shared static state, runs the loader or cache, then reads its static maps.
 */
package app.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bitspark.android.FeatureFlags;
import org.bitspark.android.Spark;
import org.bitspark.android.SpkApplication;
import org.bitspark.android.beans.ChannelBean;
import org.bitspark.android.beans.Group;
import org.bitspark.android.beans.GroupBeanModel;
import org.bitspark.android.beans.GroupL1;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class ChannelGroupsTest {
    /**
     * Channels 1 and 2 are level 1 and share tag 100; 1 also has playback and type-104 tag 200.
     * Channels 3 and 4 are level 18: 3 has restricted tag 300 and also 100, while 4 has only tag
     * 400. Channel 2 has no sid, so its sid stays 0.
     */
    private static final String CHANNELS = """
            [{"chid": 1, "sid": 11, "level": 1, "hasPlayBack": true, "tags": [
                {"id": 100, "type": 1, "name": {"init": "News"}}, {"id": 200, "type": 104, "name": {"init": "Sport"}}]},
             {"chid": 2, "level": 1, "tags": [{"id": 100, "type": 1, "name": {"init": "News"}}]},
             {"chid": 3, "sid": 13, "level": 18, "tags": [
                {"id": 300, "type": 1, "restrictedAccess": true, "name": {"init": "Late"}}, {"id": 100, "type": 1, "name": {"init": "News"}}]},
             {"chid": 4, "sid": 14, "level": 18, "tags": [{"id": 400, "type": 1, "name": {"init": "Open"}}]}]
            """;

    /**
     * These flags are static and outlive a test, so their defaults are restored after each one.
     */
    @After
    public void resetFlags() {
        FeatureFlags.hideType104Tags = false;
        FeatureFlags.keepEmptyFavorites = false;
        AppState.skipGroupModels = false;
    }

    private static void load(String favoriteChid) throws InterruptedException {
        // Null stores an empty set; otherwise the set holds only that chid as text.
        Set<String> favorites = favoriteChid == null ? Set.of() : Set.of(favoriteChid);
        // The preferences' name and key are the hidden strings as StringDecoder.decode gives them.
        SpkApplication.getInstance().getSharedPreferences("", 0).edit().putStringSet("", favorites).commit();
        ChannelGroupLoader.startLoad(new ChannelGroupLoader(), CHANNELS);
        // Parsing runs on a ChannelLoadThread, so every live one is joined before asserting; a
        // thread that has already finished is not listed.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof ChannelLoadThread) {
                thread.join();
            }
        }
    }

    private static List<Integer> chids(Group group) {
        List<Integer> chids = new ArrayList<>();
        for (ChannelBean cb : group.channnels) {
            chids.add(cb.getChid());
        }
        return chids;
    }

    @Test
    public void startLoadGroupsTheChannels() throws Exception {
        load("2");

        // Traced from the data: -5 holds favorite 2, -4 holds channel 1 (the only one with
        // playback), and -3 holds the level-1 channels 1 and 2. Channel 4's tag 400 gets no group,
        // and channel 3 is expected only under 300, not under 100.
        assertEquals(Set.of(-5, -4, -3, 100, 200, 300), ChannelGroupLoader.groupsById.keySet());
        assertEquals("Favorites", ChannelGroupLoader.groupsById.get(-5).name);
        assertEquals(List.of(2), chids(ChannelGroupLoader.groupsById.get(-5)));
        assertEquals(List.of(1), chids(ChannelGroupLoader.groupsById.get(-4)));
        assertEquals(List.of(1, 2), chids(ChannelGroupLoader.groupsById.get(-3)));
        assertEquals("News", ChannelGroupLoader.groupsById.get(100).name);
        assertEquals(List.of(1, 2), chids(ChannelGroupLoader.groupsById.get(100)));
        assertEquals(104, ChannelGroupLoader.groupsById.get(200).type);
        assertEquals(List.of(3), chids(ChannelGroupLoader.groupsById.get(300)));
        assertEquals(Set.of(1, 2, 3, 4), ChannelGroupLoader.channelsById.keySet());
        // Channel 2's sid of 0 is expected to be left out.
        assertEquals(Set.of(11, 13, 14), ChannelGroupLoader.channelsBySid.keySet());
    }

    @Test
    public void type104TagsAndEmptyFavoritesFollowTheFlags() throws Exception {
        FeatureFlags.hideType104Tags = true;
        load(null);
        // Type-104 tag 200 is hidden, and with no favorites stored, -5 is absent.
        assertFalse(ChannelGroupLoader.groupsById.containsKey(200));
        assertFalse(ChannelGroupLoader.groupsById.containsKey(-5));

        // loadGroups regroups the channels already parsed, so the flag alone turns -5 into an
        // empty group.
        FeatureFlags.keepEmptyFavorites = true;
        ChannelGroupLoader.loadGroups();
        assertTrue(ChannelGroupLoader.groupsById.get(-5).channnels.isEmpty());
    }

    /**
     * Building the activity sets Spark's static favoritesManager; then the favorites become one
     * chid-5 channel and the models become 7 Movies and restricted 8 Kids.
     */
    private static void prepareRebuild() {
        Robolectric.buildActivity(Spark.class).setup();
        FavoritesManager.channels = List.of(new Gson().fromJson("{\"chid\": 5}", ChannelBean.class));
        GroupCache.groupModels = new Gson().fromJson("""
                [{"group_id": 7, "group_name": "Movies", "items": [{"id": 70, "name": {"init": "Action"}}]},
                 {"group_id": 8, "group_name": "Kids", "restrictedAccess": true, "items": [{"id": 80}]}]
                """, new TypeToken<List<GroupBeanModel>>() {}.getType());
    }

    @Test
    public void rebuildMakesALevelOneEntryForEachModel() {
        prepareRebuild();
        GroupCache.rebuild();

        // Favorite ids are strings, so chid 5 becomes "5".
        assertEquals(Set.of("5"), GroupCache.favoriteIds);
        assertEquals("Recommend", GroupCache.groupsL1ById.get(0).name);
        assertEquals(Set.of(-10, -5), GroupCache.groupsL1ById.get(0).groups);
        assertEquals("Kids", GroupCache.groupsL1ById.get(8).name);
        assertEquals(3, GroupCache.groupsL1ById.size());
        // Each id that a level-one entry names must resolve to a group with that same id.
        for (int i = 0; i < GroupCache.groupsL1ById.size(); i++) {
            GroupL1 level1 = GroupCache.groupsL1ById.valueAt(i);
            for (int id : level1.groups) {
                assertEquals(id, GroupCache.groupsById.get(id).id);
            }
        }
        assertTrue(GroupCache.groupsById.get(8).restrictedAccess);
        assertEquals(Integer.valueOf(7), GroupCache.groupIdsByName.get("Movies"));
    }

    @Test
    public void rebuildSkipsTheModelsWhenAsked() {
        prepareRebuild();
        AppState.skipGroupModels = true;
        GroupCache.rebuild();

        // Skipping the models leaves one level-one entry and two groups.
        assertEquals(1, GroupCache.groupsL1ById.size());
        assertEquals(2, GroupCache.groupsById.size());
    }

    @Test
    public void findTagsBeanSearchesTheModelsItems() {
        prepareRebuild();
        // Ids are looked up across all models' items; 99 matches none, and null models give null
        // rather than an exception.
        assertEquals("Action", GroupCache.findTagsBean(70).getName().getInit());
        assertEquals(80, GroupCache.findTagsBean(80).getId());
        assertNull(GroupCache.findTagsBean(99));
        GroupCache.groupModels = null;
        assertNull(GroupCache.findTagsBean(70));
    }
}
