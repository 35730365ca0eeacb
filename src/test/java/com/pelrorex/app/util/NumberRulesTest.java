/*
 * Pins how NumberUtil, NumberHelper and CategoryRegionHelper format market values, percentages,
 * odds and region names, as plain JUnit without Robolectric. The default locale is set to US
 * before each test and put back after, so the decimal points in the expected strings stay fixed.
 */
package com.pelrorex.app.util;

import static org.junit.Assert.assertEquals;

import com.pelrorex.app.bean.entity.CountryEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** Numbers and names as the team, league, player and statistics screens show them; plain JVM. */
public class NumberRulesTest {

    private Locale saved;

    @Before
    public void locale() {
        // Saved so restore() can put back the locale that other tests in the same JVM run with.
        saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @After
    public void restore() {
        Locale.setDefault(saved);
    }

    @Test
    public void valuesPercentagesAndOdds() {
        // market values: above a thousand K, above a million M, above a billion B
        assertEquals(Arrays.asList("1000", "1.5K", "1.5M", "2.3B"), Arrays.asList(
                NumberUtil.getShowMarketValue(1000), NumberUtil.getShowMarketValue(1500),
                NumberUtil.getShowMarketValue(1_500_000), NumberUtil.getShowMarketValue(2_345_000_000L)));
        // 1 of 3 is 33.33...%, shown with one decimal.
        assertEquals("33.3%", NumberUtil.getBaiFenBi_1Dot(1, 3));
        // Single digits are padded to two.
        assertEquals("05", NumberUtil.get2Int(5));
        // "2.049" comes out as "2.05", and text that is not a number is returned unchanged.
        assertEquals(Arrays.asList("1.90", "2.05", "abc"),
                Arrays.asList(NumberHelper.getTwoDotNumber("1.9"), NumberHelper.getTwoDotNumber("2.049"), NumberHelper.getTwoDotNumber("abc")));
        // the statistics lists sort with getCompareResult: highest value first
        List<Double> values = new ArrayList<>(Arrays.asList(2.5, 7.0, 2.5, 9.1));
        values.sort(NumberUtil::getCompareResult);
        // The two equal 2.5 values end up together after 9.1 and 7.0.
        assertEquals(Arrays.asList(9.1, 7.0, 2.5, 2.5), values);
    }

    @Test
    public void regionNameBeforeCategoryName() {
        CountryEntity region = new CountryEntity();
        region.name = "Spain";
        CountryEntity category = new CountryEntity();
        category.name = "Europe";
        // The region's name is used when there is one; a null region falls back to the category's
        // name, and two nulls give "".
        assertEquals(Arrays.asList("Spain", "Europe", ""), Arrays.asList(CategoryRegionHelper.getRegionText(region, category),
                CategoryRegionHelper.getRegionText(null, category), CategoryRegionHelper.getRegionText(null, null)));
    }
}
