/*
 * Channel record that the loader fills from JSON with Gson. A channel has numeric ids, a level, a
 * playback flag and a list of tags, and each tag has an id, a type, an access flag and a name
 * object holding an init string.
 */
package org.bitspark.android.beans;

import java.util.List;

public class ChannelBean {
    private int chid;
    private int sid;
    private int level;
    private boolean hasPlayBack;
    private List<TagsBean> tags;

    public List<TagsBean> getTags() {
        return tags;
    }

    public int getChid() {
        return chid;
    }

    public int getSid() {
        return sid;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Fields missing from the JSON keep Java defaults of 0, false or null, so getTags can return
     * null.
     */
    public boolean isHasPlayBack() {
        return hasPlayBack;
    }

    public static class TagsBean {
        private int id;
        private int type;
        private boolean restrictedAccess;
        private NameBean name;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public NameBean getName() {
            return name;
        }

        public boolean isRestrictedAccess() {
            return restrictedAccess;
        }

        public static class NameBean {
            private String init;

            public String getInit() {
                return init;
            }
        }
    }
}
