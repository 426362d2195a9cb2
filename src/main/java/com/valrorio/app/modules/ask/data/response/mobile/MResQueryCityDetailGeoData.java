/*
 * Read-only geography details of a city: landform and climate text, plus latitude and longitude.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryCityDetailGeoData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String landforms;
    private String climate;
    /**
     * These are primitive doubles, so a missing coordinate reads as 0.0 and cannot be told apart
     * from a real zero.
     */
    private double latitude;
    private double longitude;

    public String getLandforms() {
        return landforms;
    }

    public String getClimate() {
        return climate;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
