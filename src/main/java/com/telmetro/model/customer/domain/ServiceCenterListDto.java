/*
 * Pairs a service center's id with its name; plain getters and setters, no checks.
 */
package com.telmetro.model.customer.domain;

public class ServiceCenterListDto {
    /**
     * The fields start with a capital letter, so each setter can assign them without "this." even
     * though its parameter has a lowercase name.
     */
    private String ServiceCenterId; //服务中心Id
    private String ServiceCenterName;//服务中心名称

    public String getServiceCenterId() {
        return ServiceCenterId;
    }

    public void setServiceCenterId(String serviceCenterId) {
        ServiceCenterId = serviceCenterId;
    }

    public String getServiceCenterName() {
        return ServiceCenterName;
    }

    public void setServiceCenterName(String serviceCenterName) {
        ServiceCenterName = serviceCenterName;
    }
}
