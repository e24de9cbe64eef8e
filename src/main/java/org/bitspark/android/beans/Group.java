/*
 * A channel group: its name, type, id, access flag and channel list.
 */
package org.bitspark.android.beans;

import java.util.List;

public class Group {
    public String name;
    public int type;
    public int id;
    public boolean restrictedAccess;
    public List<ChannelBean> channnels;
}
