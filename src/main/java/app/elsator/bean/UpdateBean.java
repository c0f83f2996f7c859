/*
 * Groups three Update records under channel, plat and store, each with its own version bounds. Any
 * of the three is null if it was never set, so a caller must choose the right one and check it
 * before reading its versions.
 */
package app.elsator.bean;

import java.io.Serializable;

public class UpdateBean implements Serializable {

    /**
     * channel : {"maxversion":"1.1.1","minversion":"1.1.1"}
     * plat : {"maxversion":"1.1.1","minversion":"1.1.1"}
     * store : {"maxversion":"1.1.1","minversion":"1.1.1"}
     */

    private Update channel;
    private Update plat;
    private Update store;

    public Update getChannel() {
        return channel;
    }

    public void setChannel(Update channel) {
        this.channel = channel;
    }

    public Update getPlat() {
        return plat;
    }

    public void setPlat(Update plat) {
        this.plat = plat;
    }

    public Update getStore() {
        return store;
    }

    public void setStore(Update store) {
        this.store = store;
    }
}
