package epi;

import com.wv.gerenccia.databinding.ActivityAssinaturaDevolucaoEpiBinding;

/**
 * Same flow as Assinatura, for the return of the EPI: signed by the person returning it, in the
 * return columns of the tabelaepi row.
 */
public class AssinaturaDevolucaoEpi extends Assinatura {

    @Override
    void exibirTela() {
        ActivityAssinaturaDevolucaoEpiBinding binding = ActivityAssinaturaDevolucaoEpiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        usar(binding.signaturePad, binding.saveButton, binding.clearButton, binding.buttonVoltar, binding.nome, binding.cpf);
        colunas = "assinaturaDevolucao = ?, dataAssDevolucao = ?, colaboradorDevolucao = ?, cpfColaboradorDevolucao = ?";
    }
}
