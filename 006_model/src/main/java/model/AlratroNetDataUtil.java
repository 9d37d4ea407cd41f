package model;

public class AlratroNetDataUtil {

}
