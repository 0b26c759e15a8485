/*
 * After a record loads, an impactperiod of zero is cleared to null so the field shows blank;
 * operations go unchanged to the parent class.
 */
package kd.hrmp.soecs.formplugin.web.cadrefileview;

import java.util.EventObject;

import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.hr.hbp.formplugin.web.HRDataBaseEdit;

public final class OrgProcessingBaseEdit extends HRDataBaseEdit {
    @Override
    public void afterLoadData(EventObject e) {
        super.afterLoadData(e);
        // show a zero impact period as empty without marking the data as changed
        Object period = this.getModel().getValue("impactperiod");
        // Expects an Integer value; for example 0 becomes null, while 3 stays as loaded.
        if (period != null && (int) period == 0) {
            this.getModel().setValue("impactperiod", null);
            this.getModel().setDataChanged(false);
        }
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
    }
}
