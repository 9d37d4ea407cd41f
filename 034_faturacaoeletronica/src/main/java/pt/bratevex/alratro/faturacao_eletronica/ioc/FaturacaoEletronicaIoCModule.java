/*
 * Binds FaturasNetBusinessDigitalSignature to the IBusinessDigitalSignature interface, tagged with
 * its ID constant, which is the same value the class returns from getImplementationID.
 */
package pt.bratevex.alratro.faturacao_eletronica.ioc;

import pt.bratevex.dif.presentation.entities.system.digitalsignature.institutional.business.IBusinessDigitalSignature;
import pt.bratevex.alratro.faturacao_eletronica.FaturasNetBusinessDigitalSignature;
import pt.bratevex.utils.ioc.modules.IIoCModule;
import pt.bratevex.utils.ioc.modules.IoCBinder;

public class FaturacaoEletronicaIoCModule implements IIoCModule {

    @Override
    public void configure(IoCBinder binder) {
        binder.bind(IBusinessDigitalSignature.class, FaturasNetBusinessDigitalSignature.class).withId(FaturasNetBusinessDigitalSignature.ID);
    }

}
