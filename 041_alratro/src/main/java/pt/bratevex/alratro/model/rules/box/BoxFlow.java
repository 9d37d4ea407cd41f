package pt.bratevex.alratro.model.rules.box;

import pt.bratevex.dif.rules.annotations.Flow;
import pt.bratevex.dif.rules.objects.flow.AbstractFlow;

@Flow(name = "BoxFlow")
public abstract class BoxFlow extends AbstractFlow {
}
