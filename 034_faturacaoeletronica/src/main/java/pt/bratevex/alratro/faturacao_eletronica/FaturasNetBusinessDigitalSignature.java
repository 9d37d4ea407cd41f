/*
 * Turns one invoice-signature implementation into one signature instance per active financial
 * institution. getInstanceBusinessMultiplier queries active Ifinanceira rows sorted by name and
 * maps each id to its name. getInstances starts from the superclass's instances, then for each map
 * entry asks DigitalSignatureManager for a fresh instance of this implementation ID, labels it,
 * and stores it under its id.
 */
package pt.bratevex.alratro.faturacao_eletronica;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.entities.system.digitalsignature.institutional.business.AbstractBusinessDigitalSignature;
import pt.bratevex.dif.presentation.entities.system.digitalsignature.institutional.business.DigitalSignatureManager;
import pt.bratevex.dif.presentation.entities.system.digitalsignature.institutional.business.IBusinessDigitalSignature;
import pt.bratevex.alratro.model.data.cxa.Ifinanceira;

public class FaturasNetBusinessDigitalSignature extends
        AbstractBusinessDigitalSignature {

    public static final String ID = "Faturas-Accreditation";
    public static final String INSTANCE_KEY = "ifinanceira:";

    @Override
    public String getApplication() throws Exception {
        return "Alratro Broker";
    }

    @Override
    public String getImplementationID() {
        return ID;
    }

    public Map<String, String> getInstanceBusinessMultiplier() {
        Map<String, String> result = new LinkedHashMap<>();
        try {
            // Only rows whose "activa" field equals "S" are kept, and the LinkedHashMap preserves
            // the name order of the query.
            List<Ifinanceira> ifinanceiraList = Ifinanceira.getDataSetInstance().query().equals("activa", "S")
                    .sortBy("nome").asList();
            for (Ifinanceira ifinanceira : ifinanceiraList) {
                result.put(ifinanceira.getIdIfinanceira().toString(), ifinanceira.getNome());
            }
        } catch (DataSetException e) {
            // A query failure is only printed, so the method returns whatever was filled so far,
            // possibly an empty map, and getInstances then adds no per-institution instances.
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String getInstanceKey() {
        return INSTANCE_KEY;
    }

    @Override
    public Map<String, IBusinessDigitalSignature> getInstances() {
        Map<String, IBusinessDigitalSignature> result = super.getInstances();

        for (Map.Entry<String, String> entry : this.getInstanceBusinessMultiplier().entrySet()) {
            IBusinessDigitalSignature newInstance = DigitalSignatureManager.getInstance().getDigitalSignatureNewInstance(getImplementationID());
            // For example, an entry with key 7 and name "Banco" yields instance ID "ifinanceira:7"
            // and instance name "Banco (7)".
            newInstance.setInstanceID(INSTANCE_KEY + entry.getKey());
            newInstance.setInstanceName(entry.getValue() + " (" + entry.getKey() + ")");
            // Map.put replaces any inherited instance whose key equals this instance's getId
            // value.
            result.put(newInstance.getId(), newInstance);
        }
        return result;
    }

    @Override
    public String getName() {
        return "Assinatura Faturas";
    }
}
