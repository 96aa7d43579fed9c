/*
 * Holds an STSCertView that the forward callbacks report their results to.
 */
package app.award.ui;

import app.ui.base.BasePresenter;

public class DetailPresenter extends BasePresenter<STSCertView> {


    public DetailPresenter(STSCertView taskAwardView) {
        super(taskAwardView);
    }


}
