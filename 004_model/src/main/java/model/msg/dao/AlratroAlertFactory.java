package model.msg.dao;

import java.util.HashMap;

import java.sql.SQLException;
import java.util.ArrayList;
import model.msg.AlratroAlertData;

public class AlratroAlertFactory {

}
