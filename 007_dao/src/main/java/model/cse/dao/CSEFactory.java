package model.cse.dao;

import java.sql.SQLException;
import java.util.ArrayList;

public class CSEFactory {

}
