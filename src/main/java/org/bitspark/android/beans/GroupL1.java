/*
 * A level-one entry: an id, a name and the ids of its groups.
 */
package org.bitspark.android.beans;

import java.util.Set;

public class GroupL1 {
    public int id;
    public String name;
    public Set<Integer> groups;
}
