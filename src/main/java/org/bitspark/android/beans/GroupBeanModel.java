/*
 * A group model: id, name, access flag and its list of tag items.
 */
package org.bitspark.android.beans;

import java.util.List;

public class GroupBeanModel {
    public int group_id;
    public String group_name;
    public boolean restrictedAccess;
    public List<ChannelBean.TagsBean> items;
}
