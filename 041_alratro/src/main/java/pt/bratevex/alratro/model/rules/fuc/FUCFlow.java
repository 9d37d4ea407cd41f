package pt.bratevex.alratro.model.rules.fuc;

import pt.bratevex.dif.rules.annotations.Flow;
import pt.bratevex.dif.rules.objects.flow.AbstractFlow;

@Flow(name = "FUCFlow")
public abstract class FUCFlow extends AbstractFlow {
}
