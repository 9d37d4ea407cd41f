package model.msg.dao;

public class AlratroAlertFactoryHome {

}
