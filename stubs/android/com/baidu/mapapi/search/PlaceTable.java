// Part of the stand-in for the Baidu search SDK (PoiSearch, GeoCoder): the small table of places it
// searches, read from places.txt next to this class.
package com.baidu.mapapi.search;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class PlaceTable {
    private static List<PoiInfo> sPlaces;

    public static synchronized List<PoiInfo> all() {
        if (sPlaces == null) {
            List<PoiInfo> places = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    PlaceTable.class.getResourceAsStream("places.txt"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    if (line.trim().isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    String[] f = line.split("\\|");
                    PoiInfo info = new PoiInfo();
                    info.city = f[0];
                    info.name = f[1];
                    info.address = f[2];
                    info.location = new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
                    info.postCode = f[5];
                    places.add(info);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            sPlaces = places;
        }
        return sPlaces;
    }
}
