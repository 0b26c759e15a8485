/*
 * Once a record has loaded, a stored impactperiod of zero is turned into null so the field appears
 * empty; operations pass straight to the parent class.
 */
package kd.hrmp.soecs.formplugin.web.cadrefileview;

import java.util.EventObject;

import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.hr.hbp.formplugin.web.HRDataBaseEdit;

public final class RemInqAdmBaseEdit extends HRDataBaseEdit {
    @Override
    public void afterLoadData(EventObject e) {
        super.afterLoadData(e);
        // show a zero impact period as empty without marking the data as changed
        Object period = this.getModel().getValue("impactperiod");
        // The cast assumes an Integer; only an exact 0 is cleared, so 12 is kept.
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
