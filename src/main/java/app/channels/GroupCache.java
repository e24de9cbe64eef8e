/*
 * Rebuilds group tables from groupModels and answers tag lookups over the same models. rebuild
 * copies favorite ids from the favorites manager under its lock and replaces every map. It then
 * sets up a level-one entry with id 0 holding fixed groups -10 and -5. Unless
 * AppState.skipGroupModels is set, it adds one group and one matching level-one entry per model.
 * Every group created here starts with an empty channel list, and channelsById is reset but not
 * filled.
 */
package app.channels;

import android.util.SparseArray;

import com.studio.p2xlite.R;
import com.tencent.mars.xlog.Log;

import state.AppState;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.bitspark.android.Spark;
import org.bitspark.android.SpkApplication;
import org.bitspark.android.beans.ChannelBean;
import org.bitspark.android.beans.Group;
import org.bitspark.android.beans.GroupBeanModel;
import org.bitspark.android.beans.GroupL1;
import strings.StringConcat;
import strings.StringDecoder;

public class GroupCache {
    public static final String TAG = StringDecoder.decode("");
    public static volatile SparseArray<Group> groupsById;
    public static HashMap<String, Integer> groupIdsByName;
    public static volatile SparseArray<GroupL1> groupsL1ById;
    public static volatile HashMap<Integer, ChannelBean> channelsById;
    public static volatile Set<String> favoriteIds;
    public static volatile List<GroupBeanModel> groupModels;

    static {
        StringDecoder.decode("");
        new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
    }


    public static void rebuild() {
        // Without models nothing is replaced, so the previous tables stay in use.
        if (groupModels == null) {
            return;
        }
        long time = new Date().getTime();
        Log.i(TAG, StringConcat.concat("", new StringBuilder(), time));
        favoriteIds = new HashSet<>();

        // Locks the manager instance while reading its static channel list; when the manager is
        // null, favoriteIds stays empty.
        FavoritesManager l = Spark.favoritesManager;
        if (l != null) {
            synchronized (l) {
                Set<String> temp = new HashSet<>();
                for (ChannelBean cb : FavoritesManager.channels)
                    temp.add(cb.getChid() + "");
                // The set is fully built before being assigned, so readers of favoriteIds never
                // see it half filled.
                favoriteIds = temp;
            }
        }

        Log.i(TAG, StringDecoder.decode("") + favoriteIds.toString());

        groupsById = new SparseArray<>();
        groupIdsByName = new HashMap<>();
        groupsL1ById = new SparseArray<>();
        // The level-one entry with id 0 also maps its name to 0 in groupIdsByName.
        GroupL1 level1item = new GroupL1();
        level1item.id = 0;
        level1item.name = SpkApplication.getInstance().getString(R.string.Recommend);
        level1item.groups = new HashSet<>();
        groupsL1ById.put(level1item.id, level1item);
        groupIdsByName.put(level1item.name, level1item.id);

        Group g = new Group();
        g.name = SpkApplication.getInstance().getString(R.string.Popular);
        g.id = -10;
        List<ChannelBean> l1 = new ArrayList<>();
        g.channnels = l1;
        groupsById.put(g.id, g);
        level1item.groups.add(g.id);

        g = new Group();
        g.name = SpkApplication.getInstance().getString(R.string.Favorites);
        g.id = -5;
        l1 = new ArrayList<>();
        g.channnels = l1;
        groupsById.put(g.id, g);
        level1item.groups.add(g.id);


        Log.i(TAG, StringDecoder.decode("") + AppState.skipGroupModels);
        channelsById = new HashMap<>();

        // The skip flag is checked on each pass; when set, only the two fixed groups and entry 0
        // remain.
        for (GroupBeanModel gm : groupModels) {
            if (AppState.skipGroupModels)
                continue;
            // SparseArray.put replaces by key, so a model with group_id -5 would take the place of
            // the fixed favorites group.
            g = new Group();
            g.id = gm.group_id;
            g.name = gm.group_name;
            g.restrictedAccess = gm.restrictedAccess;
            l1 = new ArrayList<>();
            g.channnels = l1;
            groupsById.put(g.id, g);

            // Each model becomes its own level-one entry holding only its own id; with two models
            // sharing a name, groupIdsByName keeps the later id.
            level1item = new GroupL1();
            level1item.name = gm.group_name;
            level1item.id = gm.group_id;
            level1item.groups = new HashSet<>();
            level1item.groups.add(gm.group_id);
            groupsL1ById.put(level1item.id, level1item);
            groupIdsByName.put(level1item.name, level1item.id);
        }

    }

    /**
     * Scans every item of every model in order and returns the first with a matching id, or null
     * when there is no match or no models.
     */
    public static ChannelBean.TagsBean findTagsBean(int tag) {
        if (GroupCache.groupModels == null) return null;
        for (GroupBeanModel bm : groupModels) {
            for (ChannelBean.TagsBean tb1 : bm.items)
                if (tb1.getId() == tag)
                    return tb1;
        }
        return null;
    }

}
