/*
 * Edit form for the cadre track record tied to one cadre file snapshot. preOpenForm finds the
 * record by the fileId custom parameter. It opens that record if one exists, otherwise a new one,
 * and always starts in view status. A new record takes employee and cadrefilesnap from the custom
 * parameters. modify_edit switches to edit; save_view and cancel return to view, refresh and
 * release the mutex lock. Deleting entry rows is held back for a confirm dialog and done in
 * confirmCallBack.
 */
package kd.hrmp.soecs.formplugin.web.cadrefilesnap;

import java.util.EventObject;

import kd.bos.base.BaseShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.ConfirmCallBackListener;
import kd.bos.form.ConfirmTypes;
import kd.bos.form.MessageBoxOptions;
import kd.bos.form.control.EntryGrid;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.operate.FormOperate;
import kd.bos.form.operate.MutexHelper;
import kd.hr.hbp.formplugin.web.HRDataBaseEdit;
import kd.hrmp.soecs.business.queryservice.CadreResTrackQueryService;

public final class CadreResTrackEditPlugin extends HRDataBaseEdit {

    @Override
    public void preOpenForm(PreOpenFormEventArgs args) {
        super.preOpenForm(args);

        BaseShowParameter baseShowParameter = (BaseShowParameter) args.getFormShowParameter();
        // The caller must put a Long under fileId, or the cast fails.
        Long fileId = (Long) baseShowParameter.getCustomParam("fileId");

        DynamicObject cadreResTrack = CadreResTrackQueryService.getCadreResTrackByCadreFileSnapId(fileId);

        // With no existing record no primary key is set, so the form creates new data, which
        // afterCreateNewData then fills.
        if (cadreResTrack != null){
            baseShowParameter.setPkId(cadreResTrack.getLong("id"));
        }

        // View status applies even to a new record; editing needs the modify_edit operation.
        baseShowParameter.setStatus(OperationStatus.VIEW);

    }

    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        Object employee = this.getModel().getValue("employee");

        // 若新建第一次创建，则将人员和档案快照id赋值给表单
        if (employee == null) {
            this.getModel().setValue("employee", this.getView().getFormShowParameter().getCustomParam("employee"));
            this.getModel().setValue("cadrefilesnap", this.getView().getFormShowParameter().getCustomParam("fileId"));
        }

    }

    @Override
    public void beforeBindData(EventObject evt) {
        super.beforeBindData(evt);
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        FormOperate source = (FormOperate) args.getSource();
        String operateKey = source.getOperateKey();
        if ("deleteentry".equals(operateKey)) {
            EntryGrid recProEntity = (EntryGrid) this.getControl("recproentity");
            // The number of selected rows fills the %s; with 3 rows selected the prompt asks about
            // deleting 3 records.
            this.getView().showConfirm(ResManager.loadKDString("删除选中的%s条记录后将无法恢复，\r\n确定要删除吗？", "CadreResTrackPlugin_0",
                            "hrmp-soecs-formplugin", recProEntity.getSelectRows().length),
                    MessageBoxOptions.OKCancel, ConfirmTypes.Delete, new ConfirmCallBackListener("deleteentry", this));
            // The deleteentry operation is always cancelled; rows are removed only in
            // confirmCallBack after the user answers Yes.
            args.setCancel(true);
        }
    }

    @Override
    public void afterDoOperation(AfterDoOperationEventArgs afterDoOperationEventArgs) {
        super.afterDoOperation(afterDoOperationEventArgs);
        String operateKey = afterDoOperationEventArgs.getOperateKey();
        OperationResult operationResult = afterDoOperationEventArgs.getOperationResult();
        // Only successful operations change status, so a failed save leaves the form in edit.
        if (operationResult != null && operationResult.isSuccess()) {
            if ("modify_edit".equals(operateKey)) {
                this.getView().setStatus(OperationStatus.EDIT);
                this.getView().invokeOperation("refresh");
            } else if ("save_view".equals(operateKey)) {
                // When the page cache holds "true" under isFirstSave, the success message is
                // hidden once and the flag removed, so later saves show it again.
                String isFirstSave = this.getView().getPageCache().get("isFirstSave");
                if ("true".equals(isFirstSave)) {
                    afterDoOperationEventArgs.getOperationResult().setShowMessage(false);//首次保存时不显示提示消息
                    this.getView().getPageCache().remove("isFirstSave");
                }
                this.getView().setStatus(OperationStatus.VIEW);
                this.getView().invokeOperation("refresh");
                // Releases the mutex lock held for this view's data after saving or cancelling.
                MutexHelper.release(this.getView());
            } else if ("cancel".equals(operateKey)) {
                this.getView().setStatus(OperationStatus.VIEW);
                this.getView().invokeOperation("refresh");
                MutexHelper.release(this.getView());
            }
        }
    }

    @Override
    public void confirmCallBack(MessageBoxClosedEvent messageBoxClosedEvent) {
        super.confirmCallBack(messageBoxClosedEvent);
        String callBackId = messageBoxClosedEvent.getCallBackId();
        String resultValue = messageBoxClosedEvent.getResultValue();
        if ("deleteentry".equals(callBackId) && "Yes".equals(resultValue)) {
            EntryGrid recProEntity = (EntryGrid) this.getControl("recproentity");
            // The selection is read again when the dialog closes rather than reused from when it
            // opened.
            int[] selectRows = recProEntity.getSelectRows();
            this.getModel().deleteEntryRows("recproentity", selectRows);
        }
    }
}
