/*
 * Checks the region lookups of the ConfigModel singleton. It covers the province list, the lookup
 * of children by parent id down to districts, and the lookup by region id, including a miss that
 * returns null.
 */
package com.valrorio.app.module.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valrorio.app.util.region.Region;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigModelTest {

    @Test
    public void findsProvincesTheirCitiesAndDistricts() {
        ConfigModel model = ConfigModel.getInstace();
        List<Region> provinces = model.getProvinceList();
        // Only a lower bound on the count is checked, so the test does not depend on the exact
        // size of the province table.
        assertTrue(provinces.size() > 30);
        assertEquals("北京", provinces.get(0).getName());
        for (Region p : provinces) {
            assertEquals(Region.TYPE_PROVINCE, p.getType());
        }

        // Children are found by the parent's id. The first province's first child is a city, and
        // that city's own children are districts that point back to it through getParent_id.
        List<Region> cities = model.findChildRegions(provinces.get(0).getId());
        assertEquals("北京市", cities.get(0).getName());
        List<Region> districts = model.findChildRegions(cities.get(0).getId());
        assertEquals(Region.TYPE_DISTRICY, districts.get(0).getType());
        assertEquals(cities.get(0).getId(), districts.get(0).getParent_id());

        assertEquals("广州市", model.getRegionById("440100").getName());
        // An unknown id yields null rather than an exception.
        assertNull(model.getRegionById("no-such-id"));
    }
}
