/*
 * Lists the external-person records. Outside lookup (selection) mode it sets the management title
 * and shows only rows of type "1", the default that AppRemPersonBaseEdit gives new records. In
 * lookup mode it keeps the base title and adds no type filter.
 */
package kd.hrmp.soecs.formplugin.web;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.events.SetFilterEvent;
import kd.bos.list.ListShowParameter;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.formplugin.web.HRDataBaseList;

/**
 * 列表插件
 *
 */
public final class AppRemPersonBaseList extends HRDataBaseList {

    @Override
    public void preOpenForm(PreOpenFormEventArgs e) {
        super.preOpenForm(e);
        ListShowParameter formShowParameter = (ListShowParameter) e.getFormShowParameter();
        boolean lookUp = formShowParameter.isLookUp();

        if (!lookUp) {
            // 修改单据标题
            e.getFormShowParameter().setCaption(ResManager.loadKDString("外部人员管理", "AppRemPersonBaseList_0", "hrmp-soecs-formplugin",new Object[0]));
        }
    }

    @Override
    public void setFilter(SetFilterEvent e) {
        super.setFilter(e);
        // The show parameter is read from the view because setFilter must know whether the list
        // was opened as a lookup.
        ListShowParameter formShowParameter = (ListShowParameter) this.getView().getFormShowParameter();
        boolean lookUp = formShowParameter.isLookUp();

        if (!lookUp) {
            e.getQFilters().add( new QFilter("type","=","1"));
        }

    }
}
