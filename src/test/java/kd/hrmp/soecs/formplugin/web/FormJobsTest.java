/*
 * The jobs of the six plugins, each form opened through the platform stand-in as the host opens it,
 * and the ID card rule they rest on.
 */
package kd.hrmp.soecs.formplugin.web;

import static org.junit.jupiter.api.Assertions.*;

import java.time.LocalDate;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;

import kd.bos.base.BaseShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.EntityType;
import kd.bos.entity.datamodel.FormModel;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.operate.MutexHelper;
import kd.bos.list.ListShowParameter;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;
import kd.bos.orm.RecordStore;
import kd.hrmp.soecs.business.application.external.AppRemExternalService;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Tests open forms through FormView.open, which runs the plugins that forms.properties lists for
 * each form.
 */
class FormJobsTest {
    private static final String PERSON = "soecs_appremperson";
    private static final String TRACK = "soecs_cadrerestrack";

    @BeforeAll
    static void storeInternalPerson() {
        // Stored once for all tests; its name and telephone are the pair the internal-person test
        // enters.
        DynamicObject person = new DynamicObject(new EntityType("hr_person", "name,telephone,idcard"));
        person.set("name", "李四");
        person.set("telephone", "138");
        person.set("idcard", "110105199003071239");
        RecordStore.save(person);
    }

    /** A cadre track form reads fileId and employee. */
    private static FormView open(String number, Long fileId) throws Exception {
        BaseShowParameter parameter = new BaseShowParameter();
        parameter.setCustomParam("fileId", fileId);
        parameter.setCustomParam("employee", 2001L);
        return FormView.open(number, parameter);
    }

    private static Date year(int year) {
        // Months count from zero, so 2 is March: year(1990) gives 7 March 1990, the birth date
        // inside 110105199003071239.
        return new GregorianCalendar(year, 2, 7).getTime();
    }

    @Test
    void mainlandIdCardNeedsLengthRealDateAndCheckDigit() {
        AppRemExternalService service = new AppRemExternalService();
        // The weighted sum of the first 17 digits is 190, 190 mod 11 is 3, and CHECK_CODES[3] is
        // 9, the last character.
        assertTrue(service.validIdentityCardNo(null, "CN01", "110105199003071239"));
        // The sum is 167, 167 mod 11 is 2, and CHECK_CODES[2] is X, so the check character may be
        // X.
        assertTrue(service.validIdentityCardNo(null, "CN01", "11010519491231002X"));
        assertFalse(service.validIdentityCardNo(null, "CN01", "110105199003071238"));
        // 19900230 is 30 February; BASIC_ISO_DATE parses strictly, so the date check rejects it.
        assertFalse(service.validIdentityCardNo(null, "CN01", "110105199002301231"));
        assertFalse(service.validIdentityCardNo(null, "CN01", "11010519900307123"));
    }

    @Test
    void newExternalPersonGetsCaptionAndType() throws Exception {
        FormView form = open(PERSON, null);
        assertEquals("外部人员管理", form.getFormShowParameter().getCaption());
        assertEquals("1", form.getModel().getValue("type"));
    }

    @Test
    void internalPersonIsTippedClearedAndCachedForCancel() throws Exception {
        FormView form = open(PERSON, null);
        FormModel model = form.getModel();
        model.setValue("name", "李四");
        assertTrue(form.getTips().isEmpty());
        model.setValue("telephone", "138");
        assertEquals(List.of("“李四”为组织内人员，请确认姓名或手机号码是否正确。"), form.getTips());
        assertNull(model.getValue("telephone"));
        model.setValue("telephone", "139");
        // Stands in for the plugin's dialog, tying callback id confirm to the first plugin so
        // answerConfirm reaches its confirmCallBack.
        form.showConfirm("", null, null, new ConfirmCallBackListener("confirm", form.getPlugins().get(0)));
        form.answerConfirm("Cancel");
        // Cancel is expected to restore the earlier null rather than keep 139.
        assertNull(model.getValue("telephone"));
    }

    @Test
    void birthyearSetsAndClearsAge() throws Exception {
        FormModel model = open(PERSON, null).getModel();
        model.setValue("birthyear", year(1990));
        // Age counts by year only: the current year minus 1990, whether or not 7 March has passed.
        assertEquals(LocalDate.now().getYear() - 1990, model.getValue("age"));
        model.setValue("birthyear", null);
        assertNull(model.getValue("age"));
    }

    @Test
    void idCardIsCheckedOnChangeAndBlocksSave() throws Exception {
        FormView form = open(PERSON, null);
        FormModel model = form.getModel();
        // The check character is bad, but the birth date still reads 1990, so the 1985 set next
        // disagrees with it.
        model.setValue("idcard", "110105199003071238");
        model.setValue("birthyear", year(1985));
        // Valid, and held by the stored internal person.
        model.setValue("idcard", "110105199003071239");
        model.setValue("birthyear", year(1990));
        // Tips are counted as a set below, so a repeated tip counts once.
        assertNull(form.invokeOperation("save"));
        // one tip each from the format, birth year and internal person checks
        assertEquals(3, new HashSet<>(form.getTips()).size());
        // With no ID card, none of the three checks has anything to test, so save is expected to
        // go through.
        model.setValue("idcard", null);
        assertNotNull(form.invokeOperation("save"));
        model.setValue("birthyear", year(1985));
        // Birth year 1985 agrees with the number's 19851017, and the stored person holds another
        // number, so this save is expected to pass.
        model.setValue("idcard", "440304198510170019");
        assertNotNull(form.invokeOperation("save"));
    }

    @Test
    void closingResetsTheNumberChangedFlag() throws Exception {
        FormView form = open(PERSON, null);
        form.getModel().setValue("number", "EP001");
        DynamicObject data = form.getModel().getDataEntity();
        // The changed flag sits in the record's bitset at the field's ordinal, which is its
        // position in the form's field list.
        int number = data.getDataEntityType().getProperties().get("number").getOrdinal();
        assertTrue(data.getDataEntityState().get(number));
        form.close();
        // close runs the plugins' beforeClosed, which is expected to clear the flag that
        // FormModel.setValue set.
        assertFalse(data.getDataEntityState().get(number));
    }

    @Test
    void listShowsTypeOneOutsideLookupAndAllInLookup() throws Exception {
        FormModel other = open(PERSON, null).getModel();
        other.setValue("type", "2");
        RecordStore.save(other.getDataEntity());
        ListView list = (ListView) FormView.open(PERSON, new ListShowParameter());
        assertEquals("外部人员管理", list.getFormShowParameter().getCaption());
        assertFalse(list.getRows().contains(other.getDataEntity()));
        ListShowParameter lookUp = new ListShowParameter();
        lookUp.setLookUp(true);
        // A lookup list drops the type filter, so the type 2 person is listed.
        assertTrue(((ListView) FormView.open(PERSON, lookUp)).getRows().contains(other.getDataEntity()));
        assertNull(lookUp.getCaption());
    }

    @Test
    void bulkListOperationsStopAboveTwoHundredRows() throws Exception {
        ListView list = (ListView) FormView.open(PERSON, new ListShowParameter());
        for (long id = 0; id < 201; id++) {
            list.getSelectedRows().add(id);
        }
        assertNull(list.itemClick("unaudit"));
        assertEquals(List.of("最多可选择200条数据执行。"), list.getTips());
        // remove(0) with an int takes the index overload, dropping the first id and leaving
        // exactly 200, which is allowed.
        list.getSelectedRows().remove(0);
        assertNotNull(list.itemClick("unaudit"));
    }

    @Test
    void loadedZeroImpactPeriodShowsEmptyUnchanged() throws Exception {
        for (String number : new String[] {"soecs_orgprocessing", "soecs_reminqadm"}) {
            for (int period : new int[] {0, 3}) {
                FormModel model = open(number, null).getModel();
                model.setValue("impactperiod", period);
                RecordStore.save(model.getDataEntity());
                BaseShowParameter parameter = new BaseShowParameter();
                // A pk that matches the saved id makes FormView.open load the record and run
                // afterLoadData.
                parameter.setPkId(model.getValue("id"));
                FormModel loaded = FormView.open(number, parameter).getModel();
                assertEquals(period == 0 ? null : period, loaded.getValue("impactperiod"));
                // FormModel.setValue on its own would set isDataChanged, so blanking the 0 is
                // expected to leave no such mark.
                assertFalse(loaded.isDataChanged());
            }
        }
    }

    @Test
    void trackFormOpensTheSnapshotsRecordOrANewOneInView() throws Exception {
        // A new record opens in view status, taking employee and snapshot from the custom params.
        FormView form = open(TRACK, 1001L);
        assertEquals(OperationStatus.VIEW, form.getStatus());
        assertEquals(2001L, form.getModel().getValue("employee"));
        assertEquals(1001L, form.getModel().getValue("cadrefilesnap"));
        RecordStore.save(form.getModel().getDataEntity());
        // Once saved, a second open with the same file id is expected to show that very record.
        assertSame(form.getModel().getDataEntity(), open(TRACK, 1001L).getModel().getDataEntity());
    }

    @Test
    void trackOperationsSwitchStatusAndReleaseTheLock() throws Exception {
        FormView form = open(TRACK, 1002L);
        DynamicObject data = form.getModel().getDataEntity();
        form.invokeOperation("modify_edit");
        assertEquals(OperationStatus.EDIT, form.getStatus());
        assertTrue(MutexHelper.isLocked(data));
        // With isFirstSave cached as true, the first save_view is expected to hide its message and
        // the next to show it.
        form.getPageCache().put("isFirstSave", "true");
        assertFalse(form.invokeOperation("save_view").isShowMessage());
        assertEquals(OperationStatus.VIEW, form.getStatus());
        // FormView.setStatus only locks, so the switch to view is expected to release the lock
        // itself.
        assertFalse(MutexHelper.isLocked(data));
        assertTrue(form.invokeOperation("save_view").isShowMessage());
        form.invokeOperation("modify_edit");
        // A failed cancel is sent straight to the plugin, and the form is expected to stay in
        // edit.
        form.getPlugins().get(0).afterDoOperation(new AfterDoOperationEventArgs("cancel", new OperationResult(false)));
        assertEquals(OperationStatus.EDIT, form.getStatus());
        form.invokeOperation("cancel");
        assertEquals(OperationStatus.VIEW, form.getStatus());
        assertFalse(MutexHelper.isLocked(data));
    }

    @Test
    void deleteEntryAsksAndDeletesSelectedRowsOnlyOnYes() throws Exception {
        FormView form = open(TRACK, 1003L);
        @SuppressWarnings("unchecked")
        List<Object> rows = (List<Object>) form.getModel().getValue("recproentity");
        // The entry field is a live list in the record, so adding to it adds rows directly.
        rows.addAll(List.of("a", "b", "c", "d"));
        ((EntryGrid) form.getControl("recproentity")).setSelectRows(0, 2);
        assertNull(form.invokeOperation("deleteentry"));
        assertEquals("删除选中的2条记录后将无法恢复，\r\n确定要删除吗？", form.getConfirmMessage());
        form.answerConfirm("No");
        assertEquals(4, rows.size());
        form.invokeOperation("deleteentry");
        form.answerConfirm("Yes");
        assertEquals(List.of("b", "d"), rows);
    }
}
