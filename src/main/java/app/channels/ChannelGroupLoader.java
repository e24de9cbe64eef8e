/*
 * Builds the shared channel and group lookup tables from the static channels list, and starts
 * background loading of a JSON string. loadGroups reads the saved favorite ids from private
 * preferences and replaces all three maps. It then creates fixed groups keyed -5, -4 (only when
 * playback is enabled) and -3, and walks every channel: each is indexed by chid and, when
 * positive, by sid, then filed under each of its tags. channels must be filled before loadGroups
 * runs, or only empty maps result.
 */
package app.channels;

import android.content.Context;

import com.studio.p2xlite.R;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bitspark.android.FeatureFlags;
import org.bitspark.android.SpkApplication;
import org.bitspark.android.beans.ChannelBean;
import org.bitspark.android.beans.Group;
import strings.StringConcat;
import strings.StringDecoder;

public class ChannelGroupLoader {
    public static final String TAG = StringDecoder.decode("");

    /**
     * channelsById is keyed by chid, and channelsBySid only holds channels whose sid is above
     * zero.
     */
    public static volatile HashMap<Integer, ChannelBean> channelsById;
    public static volatile HashMap<Integer, Group> groupsById;
    public static volatile HashMap<Integer, ChannelBean> channelsBySid;
    /**
     * Favorite ids are kept as strings and matched against a string built from each channel's
     * chid.
     */
    public static volatile Set<String> favoriteIds;
    public static volatile List<ChannelBean> channels;

    /**
     * Each call starts a separate ChannelLoadThread with the given loader and JSON.
     */
    public static void startLoad(ChannelGroupLoader loader, String json) {
        new ChannelLoadThread(loader, json).start();
    }

    public static void loadGroups() {
        String key = StringDecoder.decode("");
        // Copies the stored set into a new HashSet; when the key is absent, the empty default is
        // copied instead.
        favoriteIds = new HashSet<>(SpkApplication.getInstance().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).getStringSet(key, new HashSet<>()));
        Log.i(TAG, StringDecoder.decode("") + favoriteIds.toString());
        channelsById = new HashMap<>();
        groupsById = new HashMap<>();
        channelsBySid = new HashMap<>();
        // With null or empty channels the maps stay empty, so not even the fixed groups exist.
        if (channels == null || channels.size() == 0) {
            Log.i(TAG, StringDecoder.decode(""));
            return;
        }
        // Fixed groups: -5 favorites, -4 playback, -3 all channels
        Group g = new Group();
        g.name = SpkApplication.getInstance().getString(R.string.Favorites_live);
        g.type = -5;
        List<ChannelBean> l = new ArrayList<>();
        g.channnels = l;
        groupsById.put(Integer.valueOf(-5), g);
        if (FeatureFlags.playbackEnabled) {
            g = new Group();
            g.name = SpkApplication.getInstance().getString(R.string.Playback);
            g.type = -4;
            l = new ArrayList<>();
            g.channnels = l;
            groupsById.put(Integer.valueOf(-4), g);
        }
        g = new Group();
        g.name = SpkApplication.getInstance().getString(R.string.All_A_Z);
        g.type = -3;
        l = new ArrayList<>();
        g.channnels = l;
        groupsById.put(Integer.valueOf(-3), g);
        for (ChannelBean cb : channels) {
            List<ChannelBean.TagsBean> tagsBeans = cb.getTags();
            channelsById.put(Integer.valueOf(cb.getChid()), cb);
            if (cb.getSid() > 0) {
                channelsBySid.put(Integer.valueOf(cb.getSid()), cb);
            }
            // For an existing group, the channel is skipped when the group is not restricted and
            // the channel level is 18, or when type-104 tags are hidden.
            for (ChannelBean.TagsBean tg : tagsBeans) {
                if (groupsById.get(Integer.valueOf(tg.getId())) != null) {
                    if (!groupsById.get(Integer.valueOf(tg.getId())).restrictedAccess && cb.getLevel() == 18
                            || FeatureFlags.hideType104Tags && tg.getType() == 104) {
                        continue;
                    }
                    groupsById.get(Integer.valueOf(tg.getId())).channnels.add(cb);
                } else {
                    g = new Group();
                    g.name = tg.getName().getInit();
                    boolean isRestrictedAccess = tg.isRestrictedAccess();
                    g.restrictedAccess = isRestrictedAccess;
                    // The same skip test runs before the new group is stored, so a skipped first
                    // channel leaves no group; the next channel with that tag id that passes
                    // creates it.
                    if (!isRestrictedAccess && cb.getLevel() == 18
                            || FeatureFlags.hideType104Tags && tg.getType() == 104) {
                        continue;
                    }
                    g.type = tg.getType();
                    l = new ArrayList<>();
                    l.add(cb);
                    g.channnels = l;
                    groupsById.put(Integer.valueOf(tg.getId()), g);
                }
                // Runs once per kept tag, so indexOf stops a channel with two tags from being
                // added to favorites twice; a channel whose tags were all skipped is never added.
                if (favoriteIds.contains(StringConcat.concat("", new StringBuilder(), cb.getChid()))
                        && groupsById.get(Integer.valueOf(-5)).channnels.indexOf(cb) < 0) {
                    groupsById.get(Integer.valueOf(-5)).channnels.add(cb);
                }
            }
            // Level 18 and above never reach All or Playback; e.g. level 12 with playback goes
            // into both.
            if (cb.getLevel() < 18) {
                groupsById.get(Integer.valueOf(-3)).channnels.add(cb);
                if (cb.isHasPlayBack() && FeatureFlags.playbackEnabled) {
                    groupsById.get(Integer.valueOf(-4)).channnels.add(cb);
                }
            }
        }
        // Unless keepEmptyFavorites is set, an empty favorites group is removed, so callers must
        // handle a missing -5 key.
        if (!(FeatureFlags.keepEmptyFavorites || groupsById.get(Integer.valueOf(-5)) == null || groupsById.get(Integer.valueOf(-5)).channnels == null)) {
            if (groupsById.get(Integer.valueOf(-5)).channnels.size() == 0) {
                groupsById.remove(Integer.valueOf(-5));
            }
        }
        Log.i(TAG, StringDecoder.decode("") + groupsById.size());
    }
}
