/*
 * Shows the logged-in collaborator's profile from the first row of tabelaapp: name, role, unit and
 * a Base64 photo. It opens the database "bancoapp" by name for both reading and logout. The edit
 * icon opens a MenuModal bottom sheet. The password card opens a dialog that saves through
 * DbRegistros.alterarSenha. Logout asks for confirmation, empties four local tables, then starts
 * LoginActivity and finishes the host activity.
 */
package colaborador;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.wv.gerenccia.LoginActivity;
import com.wv.gerenccia.R;
import com.wv.gerenccia.db.DbRegistros;

import java.util.Objects;

public class PerfilColaborador extends Fragment{

    TextView nomeColaborador, funcaoColaborador, unidade;
    Button btnSair;
    ImageView fotoPerfil, iconEditar;
    CardView alterarSenha;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_perfil_colaborador, container, false);
        nomeColaborador = view.findViewById(R.id.nomeColaborador);
        funcaoColaborador = view.findViewById(R.id.funcaoColaborador);
        fotoPerfil = view.findViewById(R.id.fotoPerfil);
        unidade = view.findViewById(R.id.unidade);
        iconEditar = view.findViewById(R.id.iconEditar);



        btnSair = view.findViewById(R.id.btnSair);

        btnSair.setOnClickListener(v -> {
            confirmarLogout();
        });

        iconEditar.setOnClickListener(v -> {
            MenuModal menuModal = new MenuModal();
            menuModal.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), "ModalBottomSheet");
        });

        try{
            // Exibir informação personalizada para cada perfil
            SQLiteDatabase bancoapp = getActivity().openOrCreateDatabase("bancoapp", Context.MODE_PRIVATE, null);
            String sql = "SELECT nome_colaborador, funcao, foto, local FROM tabelaapp LIMIT 1";

            Cursor c = bancoapp.rawQuery(sql, null);

            // Assumes at least one row exists; on an empty table getString throws, and the catch
            // below rethrows it.
            c.moveToFirst();
            String nome = c.getString(0);
            String funcao = c.getString(1);
            // Indexes follow the SELECT order, so local is column 3 and foto is column 2.
            String local = c.getString(3);
            String foto = c.getString(2);
            c.close();
            bancoapp.close();

            nomeColaborador.setText(nome);
            funcaoColaborador.setText(funcao);
            unidade.setText(local);

            // A null or empty photo leaves the layout's image unchanged; invalid Base64 makes
            // decode throw, which ends in the rethrow below.
            if(!TextUtils.isEmpty(foto)){
                byte[] bytes = Base64.decode(foto, Base64.DEFAULT);

                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                fotoPerfil.setImageBitmap(bitmap);
            }

        } catch (Exception e){
            // Any failure while reading or decoding is rethrown unchecked, so the view is not
            // created.
            throw new RuntimeException(e);
        }

        alterarSenha = view.findViewById(R.id.alterarSenha);

        alterarSenha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 showCustomDialog();
            }
        });

        return view;
    }

    void showCustomDialog(){
        // Cancelable, so Back or a touch outside closes it without saving.
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custom_dialog);

        // Encontrar os EditText primeiro
        EditText psw1 = dialog.findViewById(R.id.novaSenha);
        EditText psw2 = dialog.findViewById(R.id.repitaSenha);


        // Em seguida, encontrar o Button e definir o OnClickListener
        Button btnSalvar = dialog.findViewById(R.id.btnSalvar);
        btnSalvar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String novaSenha = psw1.getText().toString();
                String repitaSenha = psw2.getText().toString();

                // Example: "abc"/"abc" saves, ""/"" is refused here, and "abc"/"" reaches the
                // mismatch branch with the same message.
                if (novaSenha.equals("") && repitaSenha.equals("")){
                    Toast.makeText(getContext(), "Informe senhas iguais.", Toast.LENGTH_SHORT).show();
                } else if (novaSenha.equals(repitaSenha)){
                    DbRegistros bd = new DbRegistros(getContext());

                    // A result above zero counts as success; zero or less shows the error toast.
                    long update = bd.alterarSenha(novaSenha);

                    if(update > 0){
                        Toast.makeText(getContext(), "Senha alterada com sucesso!", Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(getContext(), "Erro ao tentar alterar a senha!", Toast.LENGTH_SHORT).show();
                    }
                    // Reached after either save result, while a mismatch keeps the dialog open for
                    // another try.
                    dialog.dismiss();
                } else{
                    Toast.makeText(getContext(), "Informe senhas iguais.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialog.show();
    }

    public static PerfilColaborador newInstance(){ return new PerfilColaborador();}

    /**
     * Only "Sim" logs out; "Não" has an empty handler, so the dialog just closes.
     */
    public void confirmarLogout(){

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("Sair do aplicativo");
        builder.setIcon(R.drawable.logout);

        builder.setMessage("Você realmente deseja sair do aplicativo?");

        builder.setPositiveButton("Sim", ((dialog, which) -> {
            deslogarDoAplicativo();
        }) );

        builder.setNegativeButton("Não", ((dialog, which) -> {
        }) );

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void deslogarDoAplicativo(){
        SQLiteDatabase bancoapp;
        Cursor c;

        bancoapp = getActivity().openOrCreateDatabase("bancoapp", Context.MODE_PRIVATE, null);

        // rawQuery runs the statement only when the cursor is first moved, so each moveToFirst is
        // what executes the DELETE; without it the table would stay filled.
        c = bancoapp.rawQuery("DELETE FROM tabelalogin", null);
        c.moveToFirst();
        c.close();
        c = bancoapp.rawQuery("DELETE FROM tabelaTipoLancamentos", null);
        c.moveToFirst();
        c.close();
        c = bancoapp.rawQuery("DELETE FROM tabelaLancamentos", null);
        c.moveToFirst();
        c.close();
        // Clearing tabelaapp also removes the cpf that MainColaborador reads for its sync.
        c = bancoapp.rawQuery("DELETE FROM tabelaapp", null);
        c.moveToFirst();
        c.close();
        bancoapp.close();

        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        // Finishing the host activity keeps Back on the login screen from returning to the emptied
        // profile.
        getActivity().finish();
    }
}
