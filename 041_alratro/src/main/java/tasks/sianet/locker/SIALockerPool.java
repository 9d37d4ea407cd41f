package tasks.sianet.locker;

public class SIALockerPool {

}
