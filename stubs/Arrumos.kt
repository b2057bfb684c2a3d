// Stand-in for the Servico.svc backend: the functions of the Lista de localizações and Arrumos screens.
package stubs

fun registaArrumos(s: ServicoStub) {
}
