package pt.bratevex.alratro.model.rules.fuc.locker;

public class FUCLockerPool {
}
