package model.cxa.dao;

import java.sql.SQLException;
import java.util.ArrayList;
import model.cxa.ItemContaCorrenteData;

public class CXAFactory {

}
