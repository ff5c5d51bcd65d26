package com.seldavan.buildyourapp;

/**
 * Shows the code of the list demo.
 */
public class ListViewSourceCode extends AlertActivitySourceCode {

    @Override
    protected int sourceCode(){
        // The list demo's excerpt; it must be a string resource id.
        return R.string.listview_code;
    }
}
