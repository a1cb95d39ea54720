/*
 * Formats CPF-style input: unmask strips punctuation, and insert returns a TextWatcher that
 * rewrites an EditText to follow a '#' pattern as the user types.
 */
package com.wv.gerenccia;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MascaraCpfCnpj {
    /**
     * Removes '.', '-', '/', '(' and ')', e.g. "123.456.789-01" becomes "12345678901".
     */
    public static String unmask(String s){
        return s.replaceAll("[.]","")
                .replaceAll("[-]","")
                .replaceAll("[/]","")
                .replaceAll("[(]","")
                .replaceAll("[)]","");
    }

    public static TextWatcher insert(final String mask, final EditText ediTxt){
        return new TextWatcher() {
            boolean isUpdating;
            String old = "";

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = MascaraCpfCnpj.unmask(s.toString());
                String mascara = "";

                if(isUpdating){
                    old = str;
                    isUpdating = false;
                    return;
                }

                int i = 0;
                for(char m: mask.toCharArray()){
                    // Literal mask characters are added only while the text grows. Example: with
                    // old "123", typing "1234" gives "123.4". Deleting from "123." gives str
                    // "123", which is not longer than old "1234", so the result is "123" and the
                    // dot is dropped.
                    if(m != '#' && str.length() > old.length()){
                        mascara += m;
                        continue;
                    }
                    // Running out of input ends the loop, and input beyond the mask's '#'
                    // positions is dropped.
                    try{
                        mascara += str.charAt(i);
                    } catch (Exception e){
                        break;
                    }
                    i++;
                }

                // setText fires this method again, and the flag makes that call only record the
                // new unmasked text as old and return.
                isUpdating = true;
                ediTxt.setText(mascara);
                ediTxt.setSelection(mascara.length());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after){

            }

            public void afterTextChanged(Editable s){

            }
        };
    }
}
