package com.seldavan.buildyourapp;

/**
 * Shows the code of the two screens demo.
 */
public class IntentSourceCode extends AlertActivitySourceCode {

    @Override
    protected int sourceCode(){
        // Both screens of the two screens demo open this one code screen.
        return R.string.intent_code;
    }
}
