/*
 * Orders nearby places by ascending distance: compare delegates to compareDistance, which returns
 * 1, 0 or -1 from the stored distances.
 */
package com.dalvifen.locator.places;

import java.util.Comparator;

class DistanceComparator implements Comparator<NearbyPlace> {
    @Override
    public int compare(NearbyPlace o1, NearbyPlace o2) {
        return compareDistance(o1, o2);
    }

    public int compareDistance(NearbyPlace m1, NearbyPlace m2) {
        return m1.getDistance() > m2.getDistance() ? 1
            : (m1.getDistance() == m2.getDistance() ? 0 : -1);
    }
}
