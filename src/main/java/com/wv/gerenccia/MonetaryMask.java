/*
 * Reformats an EditText after each edit so that its text reads as a money value with two decimal
 * places. onTextChanged records whether the last edit removed characters, and afterTextChanged
 * passes the text and that flag to formatar, then writes back the result. isUpdating stops the
 * write-back from being processed again, and the cursor is always placed at the end.
 */
package com.wv.gerenccia;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigInteger;

/**
 * Formats an EditText as Brazilian money (1.234,56): the digits typed are read as cents. Text
 * without digits, or a zero value left by deleting, becomes "".
 */
public class MonetaryMask implements TextWatcher {

    private final EditText editText;
    /**
     * isUpdating is true only during the setText in afterTextChanged; apagando holds whether the
     * last user edit was a deletion.
     */
    private boolean isUpdating = false;
    private boolean apagando = false;

    public MonetaryMask(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!isUpdating) {
            // count < before means fewer characters were inserted than were replaced; a backspace
            // gives before 1 and count 0.
            apagando = count < before;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isUpdating) {
            return;
        }
        String mascara = formatar(s.toString(), apagando);
        // Text that is already formatted needs no write, which also ends the edit cycle.
        if (mascara.equals(s.toString())) {
            return;
        }
        // The guard keeps the setText below from running the mask again.
        isUpdating = true;
        editText.setText(mascara);
        editText.setSelection(editText.getText().length());
        isUpdating = false;
    }

    /**
     * "123456", "1234,56", "1234.56" and "1.234,56" all give "1.234,56".
     */
    private static String formatar(String texto, boolean apagando) {
        String digitos = texto == null ? "" : texto.replaceAll("[^0-9]", "");
        if (digitos.isEmpty()) {
            return "";
        }
        // BigInteger holds any number of digits without overflow; the value is counted in cents.
        BigInteger centavos = new BigInteger(digitos);
        // Deleting down to zero clears the field: backspacing "0,01" leaves "0,0", whose digits
        // "00" are 0, so the result is "" instead of "0,00".
        if (apagando && centavos.signum() == 0) {
            return "";
        }
        String valor = centavos.toString();
        // Padding to three digits keeps at least one integer digit: "5" becomes "005", which
        // splits into "0" and "05" and gives "0,05".
        while (valor.length() < 3) {
            valor = "0" + valor;
        }
        String inteiro = valor.substring(0, valor.length() - 2);
        String decimal = valor.substring(valor.length() - 2);

        StringBuilder agrupado = new StringBuilder();
        for (int i = 0; i < inteiro.length(); i++) {
            // A dot goes before each digit that starts a group of three counted from the right;
            // for "1234" it goes before index 1, giving "1.234".
            if (i > 0 && (inteiro.length() - i) % 3 == 0) {
                agrupado.append('.');
            }
            agrupado.append(inteiro.charAt(i));
        }
        return agrupado + "," + decimal;
    }
}
