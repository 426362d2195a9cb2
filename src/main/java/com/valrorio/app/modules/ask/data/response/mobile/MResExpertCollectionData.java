/*
 * Read-only record of a collection id, a name and an icon string, each exposed by a getter and
 * never assigned inside the class.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResExpertCollectionData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long collectionId;

    private String name;

    private String icon;

    public long getCollectionId() {
        return collectionId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
