package pt.bratevex.alratro.entities.stages;

public abstract class AbstractALRATROStage {
}
