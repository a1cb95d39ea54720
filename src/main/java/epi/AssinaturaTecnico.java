package epi;

import com.wv.gerenccia.databinding.ActivityAssinaturaTecnicoBinding;

/**
 * Same flow as Assinatura, for the technician columns of the tabelaepi row.
 */
public class AssinaturaTecnico extends Assinatura {

    @Override
    void exibirTela() {
        ActivityAssinaturaTecnicoBinding binding = ActivityAssinaturaTecnicoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        usar(binding.signaturePad, binding.saveButton, binding.clearButton, binding.buttonVoltar, binding.nome, binding.cpf);
        colunas = "assinaturaTecnico = ?, dataAssTecnico = ?, nomeTecnico = ?, cpfTecnico = ?";
    }
}
