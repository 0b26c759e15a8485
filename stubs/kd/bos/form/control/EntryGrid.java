// Stand-in of the form platform.
package kd.bos.form.control;

public class EntryGrid {
    private int[] selectRows = new int[0];

    public int[] getSelectRows() {
        return selectRows;
    }

    public void setSelectRows(int... selectRows) {
        this.selectRows = selectRows;
    }
}
