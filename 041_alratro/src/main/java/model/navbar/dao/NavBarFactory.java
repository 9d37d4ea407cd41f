package model.navbar.dao;

import java.sql.SQLException;
import java.util.ArrayList;

public class NavBarFactory {

}
