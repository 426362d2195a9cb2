/*
 * Chooses which CheckScoreModify handles a score change, from either a QueryMainHelper or raw
 * values. Both overloads use the same order of tests. Unpaid gives CheckSuccess. Paid but not
 * modifiable gives CheckFailure. Paid and modifiable gives CheckSuccess when the paid-change count
 * is above zero, and CheckOnlyOne when it is zero or less.
 */
package com.valrorio.app.module.query.ui.score;

import com.valrorio.app.module.query.utils.QueryMainHelper;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2DetailData;

public class CheckScoreModifyFactory {

    public CheckScoreModify getCheckScoreModify(QueryMainHelper helper) {
        return helper.isRcommendPayed() ?
                (helper.canModifyAchiDetail() ? (helper.getModifyScoreCount() > 0 ? new CheckSuccess() : new CheckOnlyOne()) : new CheckFailure()) : new CheckSuccess();
    }

    public CheckScoreModify getCheckScoreModify(long voluResetTime, MResQueryAchi2DetailData achiDetail) {
        return isRcommendPayed(voluResetTime) ?
                (canModifyAchiDetail(achiDetail.getCanModifyScore()) ? (achiDetail.getPayModifyScoreCount() > 0 ? new CheckSuccess() : new CheckOnlyOne()) : new CheckFailure()) : new CheckSuccess();
    }


    public boolean isRcommendPayed(long voluResetTime) {
        // Any positive time counts as paid; 0 means the change is let through by CheckSuccess.
        return voluResetTime > 0;
    }

    public boolean canModifyAchiDetail(int canModifyScore) {
        // Only the exact value 1 allows changes, so 0 or 2 both lead to CheckFailure once paid.
        return canModifyScore == 1 ? true : false;
    }

}
