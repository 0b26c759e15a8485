/*
 * Maintains one external-person record on an edit form, checking it against internal staff. When
 * name or telephone changes and both are filled, SERVICE looks the pair up. A match shows a
 * warning, clears the changed field and caches that field's key for confirmCallBack. A birthyear
 * change recomputes age. An idcard change and the save operation both run checkIdCard, and save is
 * cancelled when it fails. beforeClosed clears the changed flag of the number property.
 */
package kd.hrmp.soecs.formplugin.web;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.EventObject;
import java.util.Locale;

import kd.bos.dataentity.entity.DataEntityState;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.ObjectUtils;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.form.events.BeforeClosedEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.MessageBoxClosedEvent;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.operate.FormOperate;
import kd.hr.hbp.common.util.HRDateTimeUtils;
import kd.hr.hbp.common.util.HRObjectUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.hr.hbp.formplugin.web.HRDataBaseEdit;
import kd.hrmp.soecs.business.application.external.AppRemExternalService;
import kd.hrmp.soecs.business.domain.appremperson.AppRemPersonService;
import kd.hrmp.soecs.business.domain.appremperson.AppRemPersonServiceImpl;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

/**
 * 编辑插件
 *
 */
public final class AppRemPersonBaseEdit extends HRDataBaseEdit {

    /**
     * Both service fields are static, so one instance of each is shared by every form using this
     * plugin.
     */
    private static final AppRemPersonService SERVICE = new AppRemPersonServiceImpl();

    private static final AppRemExternalService EXTERNAL_SERVICE = new AppRemExternalService();

    /**
     * Resource project key passed to every ResManager.loadKDString call in this class.
     */
    private static final String SYSTEM_TYPE = "hrmp-soecs-formplugin";

    /**
     * confirmCallBack acts only when the callback id equals KEY_CONFIRM and the result equals
     * KEY_CANCEL, matched case-sensitively.
     */
    private static final String KEY_CONFIRM = "confirm";

    private static final String KEY_CANCEL = "Cancel";

    @Override
    public void preOpenForm(PreOpenFormEventArgs e) {
        super.preOpenForm(e);

        // 修改单据标题
        e.getFormShowParameter().setCaption(ResManager.loadKDString("外部人员管理", "AppRemPersonBaseList_0", SYSTEM_TYPE, new Object[0]));
    }

    @Override
    public void propertyChanged(PropertyChangedArgs args) {
        super.propertyChanged(args);

        String property = args.getProperty().getName();

        if ("name".equals(property) || "telephone".equals(property)) {

            // Casting to OrmLocaleValue treats name as a multilingual field; getLocaleValue
            // returns the text for the current language.
            String nameVal = ((OrmLocaleValue) getModelVal("name")).getLocaleValue();
            String telephone = this.getModelValStr("telephone");

            // The lookup runs only once both fields are filled, so filling in only one of them
            // causes no query.
            if (StringUtils.isNotEmpty(nameVal) && StringUtils.isNotEmpty(telephone)) {
                // 数据库查询该人员是否是内部人员
                Pair<Boolean, DynamicObject> pair = SERVICE.queryWithIsExistInnerPerson(nameVal, telephone);

                if (pair.getLeft()) {
                    // 提示组织内人员，请确认姓名或手机号码
                    String format = String.format(Locale.ROOT, ResManager.loadKDString("“%s”为组织内人员，请确认姓名或手机号码是否正确。", "AppRemPersonBaseEdit_1", SYSTEM_TYPE, new Object[0]), nameVal);
                    this.getView().showTipNotification(format);
                    // Clearing the changed field makes the user enter it again; the field key is
                    // cached so confirmCallBack can clear the same field later.
                    this.getModel().setValue(property, null);
                    // 放入缓存用于取消事件还原
                    this.getPageCache().put("changeProperty", property);
                }
            }
        } else if ("birthyear".equals(property)) {
            // The new value comes from the first change set; a cleared birth year also clears age
            // instead of leaving a stale number.
            Object newValue = args.getChangeSet()[0].getNewValue();
            if (newValue == null) {
                this.getModel().setValue("age", null);
                return;
            }
            Date birthDate = (Date) this.getModelVal("birthyear");
            // Only the calendar year is used, taken in the server's default zone, so age is
            // current year minus birth year and ignores month and day. Someone born late in the
            // year counts one year older until their birthday.
            LocalDate localDate = birthDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
            int birthYear = localDate.getYear();
            int year = LocalDate.now().getYear();

            // 自动计算年龄
            this.getModel().setValue("age", year - birthYear);

        } else if ("idcard".equals(property)) {
            // 校验身份证号
            Object newValue = args.getChangeSet()[0].getNewValue();
            // The boolean result is ignored here; this call only shows the notification.
            // beforeDoOperation checks again at save time.
            this.checkIdCard((String)newValue);
        }
    }

    /**
     * The default type "1" is the value AppRemPersonBaseList filters on outside lookup mode, so
     * new records appear in that list.
     */
    @Override
    public void afterCreateNewData(EventObject e) {
        super.afterCreateNewData(e);
        // 类型默认给1
        this.getModel().setValue("type", "1");
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        FormOperate op = (FormOperate) args.getSource();

        if (HRStringUtils.equals(op.getOperateKey(), "save")) {
            // An empty idcard passes checkIdCard, so save is blocked only by an ID that is filled
            // in and invalid.
            boolean checkIdCard = checkIdCard((String) this.getModel().getValue("idcard"));
            args.setCancel(!checkIdCard);
        }
    }

    @Override
    public void confirmCallBack(MessageBoxClosedEvent messageBoxClosedEvent) {
        super.confirmCallBack(messageBoxClosedEvent);
        String callBackId = messageBoxClosedEvent.getCallBackId();
        String resultValue = messageBoxClosedEvent.getResultValue();

        if (KEY_CONFIRM.equals(callBackId) && KEY_CANCEL.equals(resultValue)) {
            String changeProperty = this.getPageCache().get("changeProperty");
            // Nothing is cleared when no field key has been cached, for example when no name or
            // telephone match has happened yet.
            if (HRStringUtils.isNotEmpty(changeProperty)) {
                this.getModel().setValue(changeProperty, null);
            }
        }
    }

    @Override
    public void beforeClosed(BeforeClosedEvent event) {
        super.beforeClosed(event);
        event.setSkipNoField(true);
        DynamicObject dataEntity = this.getModel().getDataEntity();
        DataEntityState dataEntityState = dataEntity.getDataEntityState();
        DataEntityPropertyCollection properties = dataEntity.getDataEntityType().getProperties();
        // The number property is resolved by name and may be absent from the entity type, hence
        // the emptiness check before its ordinal is used.
        IDataEntityProperty number = properties.get("number");
        if (!HRObjectUtils.isEmpty(number)) {
            // Resets the changed flag of the number field in the entity state, so a change to
            // number alone does not count as a user edit when the form closes.
            dataEntityState.setBizChanged(number.getOrdinal(),false);
        }
    }

    /**
     * Returns true for an empty ID. Otherwise it runs three checks in order and stops at the first
     * failure, showing one notification and returning false. The checks are format validation with
     * "CN01", birth year against the ID, and a duplicate with an internal person.
     */
    private boolean checkIdCard(String idCard){
        // 校验身份证号格式
        if (!HRStringUtils.isEmpty(idCard)) {

            Boolean isIdCard = EXTERNAL_SERVICE.validIdentityCardNo(null, "CN01", idCard);

            if (!isIdCard) {
                this.getView().showTipNotification(ResManager.loadKDString("身份证号格式有误，请重新填写。", "AppRemPersonBaseEdit_4", SYSTEM_TYPE, new Object[0]));
                return false;
            }

            if (!ObjectUtils.isEmpty(this.getModelVal("birthyear"))) {

                Date birthDate = (Date) this.getModelVal("birthyear");

                String birDateStr = String.valueOf(HRDateTimeUtils.getYear(birthDate));

                // In an 18-character mainland ID, characters 7–10 (substring 6 to 10) hold the
                // birth year. For example, an ID whose characters 7–10 read 1990 passes only if
                // the year in birthyear is also 1990. This check runs only after the format check
                // passes.
                if (!birDateStr.equals(idCard.substring(6, 10))) {
                    this.getView().showTipNotification(ResManager.loadKDString("身份证号的“年份”与“出生年份”不一致，请重新填写。", "AppRemPersonBaseEdit_3", SYSTEM_TYPE, new Object[0]));
                    return false;
                }

            }

            boolean personCheck = EXTERNAL_SERVICE.checkPersonInfo(idCard, null, null);
            // A true result means the ID already belongs to an internal person, which fails the
            // check.
            if (personCheck) {
                this.getView().showTipNotification(ResManager.loadKDString("身份证号与内部人员重复，请确认身份证号是否正确。", "AppRemPersonBaseEdit_5", SYSTEM_TYPE, new Object[0]));
                return false;
            }

        }
        return true;
    }
}
