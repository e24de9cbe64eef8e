/*
 * Shared static list of favorite channels, starting empty, that other code replaces.
 */
package app.channels;

import java.util.ArrayList;
import java.util.List;

import org.bitspark.android.beans.ChannelBean;

public class FavoritesManager {
    public static List<ChannelBean> channels = new ArrayList<>();
}
