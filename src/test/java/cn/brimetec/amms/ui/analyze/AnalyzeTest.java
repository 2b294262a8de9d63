/*
 * Checks the report screens opened from main-menu row 3. Each screen is given a month through
 * month(), and the test compares the rendered rows. phone.back returns to the second-level menu so
 * the next report can be opened from it.
 */
package cn.brimetec.amms.ui.analyze;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

import cn.brimetec.amms.PhoneTest;

/**
 * The analysis reports (menu 8804) of both companies, computed by the backend stand-in from the
 * seeded sales, customers, shops and targets for the month and organisation picked.
 */
public class AnalyzeTest extends PhoneTest {

    /**
     * Opens the month field's date dialog and answers it with the given date. The tests always
     * pass the first day of the month.
     */
    private void month(String date) {
        phone.click("month_tv");
        phone.dialog("date " + date);
    }

    @Test
    public void reportsFollowTheMonthPicked() {
        open("sw01", "Sw123456", 3, 0);
        month("2026-11-01");
        sees("[0] 合计 | 5198 | 5198 | 100.0%");
        sees("[2] 分销商 | 6597 | 6597 | 100.0%");
        month("2026-12-01");
        sees("[0] 合计 | 7797 | 2599 | 100.0%");
        // With no distributor sales in December, the second figure is -6597, the negative of
        // November's 6597.
        sees("[2] 分销商 | 0 | -6597 | 0.0%");
        phone.back();
        phone.item("menu_gv", 1);
        month("2020-01-01");
        sees("[0] 合计 | 6 | 0 | 0.0%");
        phone.back();
        phone.item("menu_gv", 2);
        month("2020-01-01");
        sees("[0] 合计 | 0 | 0 | 0.0%");
    }

    @Test
    public void sectionsKeepTheirProductLineAfterAnEmptyOne() {
        open("sh01", "Sh123456", 3, 0);
        month("2026-11-01");
        sees("[1] 厨电 | 合计 | 8596 | 8596 | 100.0%");
        phone.back();
        phone.item("menu_gv", 6);
        month("2026-12-01");
        sees("[0] 热水器 | 合计 | 1 | 3798");
        phone.click("cb2");
        phone.item("search_lv", 1);
        sees("[0] 厨电 | 合计 | 1 | 0 | 经销商 | 1 | 0");
        // After the pick in the cb2 filter, only the kitchen section is left, and no water-heater
        // row remains.
        assertFalse(phone.dump().contains("热水器"));
    }
}
