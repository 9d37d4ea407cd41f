package pt.bratevex.alratro.model.rules.sie;

import pt.bratevex.dif.rules.annotations.Flow;
import pt.bratevex.dif.rules.objects.flow.AbstractFlow;

@Flow(name = "SIEFlow")
public abstract class SIEFlow extends AbstractFlow {
}
