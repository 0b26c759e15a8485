// Example: plays the host's part through the form-platform stand-in and prints what the forms show.
package host;

import java.util.GregorianCalendar;

import kd.bos.base.BaseShowParameter;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.EntityType;
import kd.bos.entity.datamodel.FormModel;
import kd.bos.list.ListShowParameter;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;
import kd.bos.orm.RecordStore;

public final class HostExample {
    public static void main(String[] args) throws Exception {
        // Stores an internal person with the same name and telephone the form gets below, so, as
        // FormJobsTest expects, the form should tip that this is an internal person and clear the
        // telephone.
        DynamicObject person = new DynamicObject(new EntityType("hr_person", "name,telephone,idcard"));
        person.set("name", "李四");
        person.set("telephone", "13800000002");
        RecordStore.save(person);
        FormView form = FormView.open("soecs_appremperson", new BaseShowParameter());
        FormModel model = form.getModel();
        model.setValue("name", "李四");
        model.setValue("telephone", "13800000002");
        // Months count from zero, so 9 is October: 17 October 1985, matching characters 7 to 14
        // (19851017) of the ID card set next.
        model.setValue("birthyear", new GregorianCalendar(1985, 9, 17).getTime());
        model.setValue("idcard", "440304198510170019");
        form.invokeOperation("save");
        form.close();
        show(form);
        // A ListShowParameter makes FormView.open build a ListView from the form's .list plugins,
        // so the cast holds.
        ListView list = (ListView) FormView.open("soecs_appremperson", new ListShowParameter());
        System.out.println(list.getFormShowParameter().getCaption() + " " + list.getRows());
        BaseShowParameter track = new BaseShowParameter();
        track.setCustomParam("fileId", 1001L);
        track.setCustomParam("employee", 2001L);
        FormView trackForm = FormView.open("soecs_cadrerestrack", track);
        // modify_edit switches to edit status and locks the record; save_view stores it and
        // returns to view, so the two prints show different statuses.
        trackForm.invokeOperation("modify_edit");
        show(trackForm);
        trackForm.invokeOperation("save_view");
        show(trackForm);
        FormView org = FormView.open("soecs_orgprocessing", new BaseShowParameter());
        org.getModel().setValue("impactperiod", 0);
        org.invokeOperation("save");
        BaseShowParameter saved = new BaseShowParameter();
        // A pk that matches a stored id makes FormView.open load that record and run
        // afterLoadData, so the stored impactperiod of 0 is shown as the plugins leave it.
        saved.setPkId(org.getModel().getValue("id"));
        show(FormView.open("soecs_orgprocessing", saved));
    }

    /** Prints the caption, status, tips and record of the form. */
    private static void show(FormView form) {
        System.out.println(form.getFormShowParameter().getCaption() + " " + form.getStatus() + " " + form.getTips() + " "
                + form.getModel().getDataEntity());
    }
}
