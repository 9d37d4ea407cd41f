package pt.bratevex.alratro.model.rules.smd;

import pt.bratevex.dif.rules.annotations.Flow;
import pt.bratevex.dif.rules.objects.flow.AbstractFlow;

@Flow(name = "SMDFlow")
public abstract class SMDFlow extends AbstractFlow {
}
