/*
 * Remote contract, tagged with service code "smail", for voiding devices given any number of ids.
 */
package com.ralvalor.smps.service;

import com.ralvalor.platform.rpc.RemoteService;

@RemoteService(serviceCode = "smail")
public interface IDestoryDeviceService {


    /**
     * 作废设备
     * @param ids 设备id集合
     */
    void destory(String... ids);
}
