package epi;

import com.wv.gerenccia.databinding.ActivityAssinaturaUnidadeBinding;

/**
 * Same flow as Assinatura, for the unit columns of the tabelaepi row.
 */
public class AssinaturaUnidade extends Assinatura {

    @Override
    void exibirTela() {
        ActivityAssinaturaUnidadeBinding binding = ActivityAssinaturaUnidadeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        usar(binding.signaturePad, binding.saveButton, binding.clearButton, binding.buttonVoltar, binding.nome, binding.cpf);
        colunas = "assinaturaUnidade = ?, dataAssUnidade = ?, nomeUnidade = ?, cpfUnidade = ?";
    }
}
