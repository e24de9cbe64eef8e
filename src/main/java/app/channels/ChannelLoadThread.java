/*
 * Background thread that parses a JSON array of channels with Gson into ChannelGroupLoader's
 * shared static channel list, then has ChannelGroupLoader build its groups from that list.
 */
package app.channels;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.bitspark.android.beans.ChannelBean;

public class ChannelLoadThread extends Thread {
    private final String json;

    public ChannelLoadThread(ChannelGroupLoader loader, String json) {
        this.json = json;
    }

    @Override
    public void run() {
        ChannelGroupLoader.channels = new Gson().fromJson(json, new TypeToken<List<ChannelBean>>() {}.getType());
        ChannelGroupLoader.loadGroups();
    }
}
