package pt.bratevex.alratro.model.rules.revisaonotas;

import pt.bratevex.dif.rules.annotations.Flow;
import pt.bratevex.dif.rules.objects.flow.AbstractFlow;

@Flow(name = "RevisaoNotasFlow")
public abstract class RevisaoNotasFlow extends AbstractFlow {
}
