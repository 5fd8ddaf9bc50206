// Stand-in for AddressSelector's Street bean (com.smarttop.library).
package com.smarttop.library.bean;

public class Street {
    public String name;
}
